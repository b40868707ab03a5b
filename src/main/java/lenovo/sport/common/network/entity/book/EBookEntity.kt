/*
 * Holds e-book metadata, all defaulted; only fileSize is publicly writable, id's setter is
 * private.
 */
package lenovo.sport.common.network.entity.book

class EBookEntity {
    var id: Long = 0L
        private set
    val name = ""
    val cover = ""
    //内图地址
    val innerCover = ""
    val summary = ""
    val author = ""
    val filePath = ""
    var fileSize = 0L
}
