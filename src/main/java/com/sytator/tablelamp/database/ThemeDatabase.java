/*
 * Declares the Room database for the theme table: ThemeDatabase_Impl implements the abstract
 * themeDao accessor, and the static initializer creates the Companion object once.
 */
package com.sytator.tablelamp.database;

import dao.ThemeDao;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ThemeDatabase extends RoomDatabase
{
    public static final Companion Companion;

    public static volatile ThemeDatabase instance;

    public abstract ThemeDao themeDao();

    static
    {
        Companion = new Companion(null);
    }

    public static final class Companion
    {
        public Companion(DefaultConstructorMarker marker)
        {

        }
    }
}
