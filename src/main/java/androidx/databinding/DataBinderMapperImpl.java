package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: a data-binding build generates it in each app. It hands
 * the app's layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elritra.pollide.DataBinderMapperImpl());
    }
}
