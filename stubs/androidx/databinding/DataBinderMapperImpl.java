// Stand-in for the class the data-binding compiler writes into every app: the merged mapper through which
// DataBindingUtil reaches the app's own net.telvino.operator.DataBinderMapperImpl.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.telvino.operator.DataBinderMapperImpl());
    }
}
