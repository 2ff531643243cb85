/*
 * Groups labels into three mutable lists that start empty; each item carries an id, a name, an
 * optional description and a changeable selection value.
 */
package zyx.unico.sdk.bean.personal

data class UserLabelBean(
    val ageLabelList: MutableList<LabelItemBean> = mutableListOf(),
    val objectiveLabelList: MutableList<LabelItemBean> = mutableListOf(),
    val styleLabelList: MutableList<LabelItemBean> = mutableListOf()
) {
    data class LabelItemBean (
        val labelId:Int,
        val labelName:String,
        val labelDesc:String?,
        var labelSelect:Int?,
    )
}
