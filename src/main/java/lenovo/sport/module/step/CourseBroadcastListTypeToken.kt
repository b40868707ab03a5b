/*
 * Declares a Gson type token so JSON can be read back as a typed CourseBroadcastBean list.
 */
package lenovo.sport.module.step

import com.google.gson.reflect.TypeToken

import lenovo.sport.common.network.entity.course.CourseBroadcastBean

class CourseBroadcastListTypeToken : TypeToken<List<CourseBroadcastBean>>()
