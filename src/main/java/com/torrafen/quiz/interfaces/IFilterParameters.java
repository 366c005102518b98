/*
 * Single-method callback that receives filter results together with the applied filter models and
 * a time filter.
 */
package com.torrafen.quiz.interfaces;

import com.torrafen.models.FilterModel;
import com.torrafen.models.FilterResults;
import com.torrafen.models.FilterTime;

import java.util.ArrayList;

public interface IFilterParameters {
  void onFilterApplied(FilterResults filterResults, ArrayList<FilterModel> filtedParams, FilterTime filterTime);
}
