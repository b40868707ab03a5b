/*
 * Pairs an En and a Cn record, both required and without defaults.
 */
package lenovo.sport.common.network.entity.other

data class AnnualRules(
    var en: En,
    var cn: Cn,
)
