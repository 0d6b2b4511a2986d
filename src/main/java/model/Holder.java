package model;

/** The holder that ViewModule hands out. */
public class Holder {
}
