package androidx.databinding;

/**
 * DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl by name; the data binding
 * compiler would write this class into the app, merging every module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belrelix.dollarfix.DataBinderMapperImpl());
  }
}
