/*
 * SceneContentBean items with a separate total that is never checked against the size of the
 * mutable list.
 */
package lenovo.sport.common.network.entity.qibla

class SceneContentList(val total: Int, val list: MutableList<SceneContentBean>)
