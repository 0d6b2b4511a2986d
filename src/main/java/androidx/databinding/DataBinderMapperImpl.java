package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: the data-binding compiler would generate
 * it. It adds the app's mapper, and through it the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sytator.tablelamp.DataBinderMapperImpl());
    }
}
