package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

/**
 * Stands in for the mapper of the data binding adapters module (a 3.x class that adapters 1.3.1
 * does not have). The adapters module has no layouts, so it maps nothing and has no dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
