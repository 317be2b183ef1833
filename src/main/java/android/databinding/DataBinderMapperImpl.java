package android.databinding;

/**
 * Entry of the mapper chain that DataBindingUtil uses: the app's own mapper, and through its
 * dependencies the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elredor.gtp.auditapp.DataBinderMapperImpl());
    }
}
