package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/** Stand-in for the mapper of data binding's adapters library (not served): it has no layouts of its own. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
