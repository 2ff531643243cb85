/*
 * On create, the screen fills in the user's name and avatar, defaults the payment to type 1 and
 * fetches the VIP details. The details set the description, the privilege rows and the package
 * rows, and pick the first package. Tapping a package or a payment button changes packageId or
 * payType. Buying posts both with the start source; on success, the user's own info is requested
 * again and the details are fetched anew.
 */
package zyx.unico.sdk.main.vips.girlvip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.databinding.ActivityGirlVipDetailsBinding
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil

/**
 * The woman's VIP: her VIP state, its privileges and packages. Buying sends the chosen package
 * and way of paying to the server, which alone decides the payment.
 */
class GirlVipDetailsActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context, source: String) {
            context.startActivity(Intent(context, GirlVipDetailsActivity::class.java).putExtra("source", source))
        }
    }

    data class VipPackage(val packageId: Int = 0, val name: String? = null, val price: String? = null)
    data class GirlVipInfo(val vipDescribe: String? = null, val privilegeList: List<String> = emptyList(), val packageList: List<VipPackage> = emptyList())

    private val binding by lazy { ActivityGirlVipDetailsBinding.inflate(layoutInflater) }
    /**
     * Null until the details arrive, and stays null when the package list is empty; buy does
     * nothing while it is null.
     */
    private var packageId: Int? = null
    /**
     * 1 or 2, set only by selectPayType from the two payment buttons.
     */
    private var payType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvTitle.text = "会员"
        binding.ivLeft.setOnClickListener { finish() }
        binding.vipUserName.text = Util.self().nickName
        ViewUtil.load(binding.vipUserHead, Util.self().profilePicture)
        binding.payWeixin.setOnClickListener { selectPayType(1) }
        binding.payZhifuBao.setOnClickListener { selectPayType(2) }
        // Called once at start, so the highlight and payType agree before the user taps anything.
        selectPayType(1)
        binding.buyVip.text = "立即开通"
        binding.buyVip.setOnClickListener { buy() }
        binding.VipPrivilegeRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.VipPackageRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        request()
    }

    /**
     * The chosen button is drawn at full opacity and the other at 0.4.
     */
    private fun selectPayType(type: Int) {
        payType = type
        binding.payWeixin.alpha = if (type == 1) 1f else 0.4f
        binding.payZhifuBao.alpha = if (type == 2) 1f else 0.4f
    }

    private fun request() {
        getApi2().girlVipDetails(object : ApiRespListener<GirlVipInfo>() {
            override fun onSuccess(t: GirlVipInfo) {
                binding.vipUserDescribe.text = t.vipDescribe
                // Privileges reuse the row adapter with only a title and a selection callback that
                // does nothing.
                binding.VipPrivilegeRecyclerView.adapter = RowAdapter(t.privilegeList.map { it to null }) {}
                // Defaults to the first package, matching the adapter's initial highlight on row
                // 0, so buying without tapping buys the highlighted package.
                packageId = t.packageList.firstOrNull()?.packageId
                // The adapter reports a row index, which maps back to the package at the same
                // index of the list it was built from.
                binding.VipPackageRecyclerView.adapter = RowAdapter(t.packageList.map { it.name to it.price }) { packageId = t.packageList[it].packageId }
            }
        })
    }

    private fun buy() {
        // With no package chosen, the tap is ignored and nothing is sent.
        val id = packageId ?: return
        getApi2().girlVipBuy(id, payType, intent.getStringExtra("source"), object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                Util.showToast("开通成功")
                // Requests the user's own info again so screens reading it see the new VIP state;
                // the details reload here.
                AppUserController.requestSelfInfo()
                request()
            }
        })
    }

    /** Rows of a title and a content; the tapped row is the chosen one. */
    private class RowAdapter(private val rows: List<Pair<String?, String?>>, private val onSelect: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Starts at 0, so the first row is highlighted before any tap.
         */
        private var selected = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_page_row, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.rowTitle).text = rows[position].first
            holder.itemView.findViewById<TextView>(R.id.rowContent).text = rows[position].second
            holder.itemView.findViewById<TextView>(R.id.rowAction).isVisible = false
            // Unchosen rows are dimmed to half opacity.
            holder.itemView.alpha = if (position == selected) 1f else 0.5f
            holder.itemView.setOnClickListener {
                // The position is read when the click happens, not captured at bind time, because
                // the holder may have moved since it was bound.
                selected = holder.bindingAdapterPosition
                onSelect(selected)
                // Rebinds every row, so the previously chosen row is dimmed and the new one is
                // drawn at full opacity.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount() = rows.size
    }
}
