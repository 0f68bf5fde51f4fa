/*
 * Builds the app-wide mapper from eight module mappers, one registered per addMapper call. The
 * app's own mapper, shown below, returns null for layouts it does not own, so another registered
 * mapper can supply those bindings.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil uses: it merges the mapper of every module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.bimo.library_common.DataBinderMapperImpl());
    addMapper(new com.app.bimo.library_reader.DataBinderMapperImpl());
    addMapper(new com.app.bimo.module_read.DataBinderMapperImpl());
    addMapper(new com.app.bimo.module_charge.DataBinderMapperImpl());
    addMapper(new com.app.bimo.DataBinderMapperImpl());
    addMapper(new com.app.bimo.module_mine.DataBinderMapperImpl());
    addMapper(new com.app.bimo.module_detail.DataBinderMapperImpl());
    addMapper(new com.app.bimo.module_shop.DataBinderMapperImpl());
  }
}
