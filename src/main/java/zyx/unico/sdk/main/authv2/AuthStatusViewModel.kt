/*
 * Exposes auth fields from AppUserController's shared balance and user streams as derived
 * LiveData. It substitutes 0 whenever the source or the field is null, so observers never get
 * null.
 */
package zyx.unico.sdk.main.authv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import zyx.unico.sdk.main.personal.account.AppUserController

class AuthStatusViewModel: ViewModel() {
    val bindZfbFlag: LiveData<Int> = Transformations.map(AppUserController.userBalance) {
        it?.bindZfbFlag ?: 0
    }
    val bindBankFlag: LiveData<Int> = Transformations.map(AppUserController.userBalance) {
        it?.bindBankFlag ?: 0
    }
    /**
     * Pairs the two codes that realPersonDesc and realPersonDescColor take together.
     */
    val realPersonStatus: LiveData<Pair<Int, Int>> = Transformations.map(AppUserController.user) {
        Pair(it?.realPersonStatus ?: 0, it?.premiumAvatarStatus ?: 0)
    }
    val realNameStatus: LiveData<Int> = Transformations.map(AppUserController.user) {
        it?.realNameStatus ?: 0
    }
}
