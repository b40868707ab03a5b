/*
 * Registers the "/course/api" path in the "course" group as a provider route to CourseServiceImpl;
 * the provider index lists the same class, path and group under the CourseService interface.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.commponent.module.course.CourseServiceImpl;

public class ARouter$$Group$$course implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/course/api", RouteMeta.build(RouteType.PROVIDER, CourseServiceImpl.class, "/course/api", "course", null, -1, -2147483648));
  }
}
