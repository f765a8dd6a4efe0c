package com.pelnotro.label;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Modifier;

/**
 * The app's binding mapper, in place of the one Android's build generates. A layout "some_name"
 * whose root carries the tag "layout/some_name_0" is bound by databinding.SomeNameBindingImpl, or
 * by databinding.SomeNameBinding where that class is not abstract.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String name = view.getResources().getResourceEntryName(layoutId);
    Object tag = view.getTag();
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    StringBuilder className = new StringBuilder("com.pelnotro.label.databinding.");
    for (String part : name.split("_")) {
      if (!part.isEmpty()) {
        className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
    }
    className.append("Binding");
    try {
      Class<?> type;
      try {
        type = Class.forName(className + "Impl");
      } catch (ClassNotFoundException e) {
        type = Class.forName(className.toString());
      }
      if (Modifier.isAbstract(type.getModifiers())) {
        return null;
      }
      return (ViewDataBinding) type.getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("No binding for layout " + name, e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 4 ? "organization" : null;
  }
}
