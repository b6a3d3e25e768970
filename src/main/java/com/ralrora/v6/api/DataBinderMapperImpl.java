package com.ralrora.v6.api;

import android.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * This module has no binding layouts of its own, so every lookup answers null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
