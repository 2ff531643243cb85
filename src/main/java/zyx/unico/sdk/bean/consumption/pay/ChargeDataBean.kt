package zyx.unico.sdk.bean.consumption.pay

/**
 * The wallet: balance and whether an Alipay or a bank account is bound for withdrawal (1 bound).
 */
data class ChargeDataBean(
    val balance: String = "0",
    val bindZfbFlag: Int = 0,
    val bindBankFlag: Int = 0
)
