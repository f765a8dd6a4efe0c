package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; Android's build would generate it. It hands
 * every layout to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelnotro.label.DataBinderMapperImpl());
  }
}
