package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates in its static initialiser. It merges this
 * app's mapper; MergedDataBinderMapper then adds the mappers that one lists in collectDependencies
 * (the adapters library and module_base), each class once.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.peldatra.mxpad.DataBinderMapperImpl());
  }
}
