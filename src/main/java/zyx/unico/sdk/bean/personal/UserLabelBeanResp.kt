/*
 * Response type whose payload is a UserLabelBean, through BaseResponseBean.
 */
package zyx.unico.sdk.bean.personal

import zyx.unico.sdk.basic.BaseResponseBean

class UserLabelBeanResp : BaseResponseBean<UserLabelBean>()
