/*
 * The data binding runtime's fixed entry point: a merged mapper holding exactly one child, added
 * when it is constructed.
 */
package androidx.databinding;

/**
 * DataBindingUtil loads this class by name. It hands every lookup on to the app's own mapper,
 * com.seldenix.cleaner.fourth.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.seldenix.cleaner.fourth.DataBinderMapperImpl());
  }
}
