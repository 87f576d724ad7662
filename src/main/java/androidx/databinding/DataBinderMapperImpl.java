package androidx.databinding;

/**
 * The app's merged mapper, the class DataBindingUtil builds by this name: the app module's mapper,
 * which brings in core's and, through it, the other modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welbevia.welbevia.app.DataBinderMapperImpl());
  }
}
