package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it serves the app module's layouts through
 * com.pelranex.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelranex.DataBinderMapperImpl());
  }
}
