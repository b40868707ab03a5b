/*
 * ReligionKoranBean items with a separate total; nothing here ties total to the list size.
 */
package lenovo.sport.common.network.entity.qibla

class ReligionKoranList(val total: Int, val list: MutableList<ReligionKoranBean>)
