/*
 * Groups three lists of WeiLifeTopBean entries: top, quick and bottom links.
 */
package lenovo.sport.common.network.wsh

class WeiLifeHomeBean(
    val topLinkList: List<WeiLifeTopBean>,
    val quickLinkList: List<WeiLifeTopBean>,
    val bottomLinkList: List<WeiLifeTopBean>
)
