/*
 * Shows three grids of labels loaded from the server and submits the user's choice as one
 * comma-joined string of label ids. onCreate wires each grid to its own adapter, observes the view
 * model's LiveData and only then requests the label list; the response fills the adapters and
 * fades out the cover layout. A tap in a cell goes from the view holder's tag through the adapter
 * callback to a listener here, which changes the items' labelSelect flags. Submit checks that
 * every group has a selection, then setUserLabel runs and a success event finishes the activity.
 */
package zyx.unico.sdk.main.hd.newuser

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import androidx.activity.viewModels
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.adapters.BaseAdapter
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.basic.isRefreshing
import zyx.unico.sdk.bean.personal.UserLabelBean
import zyx.unico.sdk.databinding.ActivityInputMoreInfoBinding
import zyx.unico.sdk.databinding.InputMoreInfoViewHolderBinding
import zyx.unico.sdk.tools.DataRangerHelper
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

class InputMoreInfoActivity  : PureBaseActivity() {
    companion object {
        /**
         * A null context is ignored silently; otherwise the activity is launched with a bare
         * intent carrying no extras.
         */
        fun start(context: Context?) {
            if (context == null) {
                return
            }
            context.startActivity(Intent(context, InputMoreInfoActivity::class.java))
        }
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later
     * binding reference hits the same view tree.
     */
    private val binding: ActivityInputMoreInfoBinding by lazy {
        ActivityInputMoreInfoBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity by viewModels(), so the loaded labels and the request state survive
     * configuration changes.
     */
    private val userLabelViewModel: UserLabelViewModel by viewModels()

    /**
     * Each grid has its own adapter, so each keeps its own list and selection state; submit reads
     * selectList from all three.
     */
    private val ageLabelAdapter by lazy {
        UserLabelAdapter()
    }
    private val objectiveAdapter by lazy {
        UserLabelAdapter()
    }
    private val styleAdapter by lazy {
        UserLabelAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Skip only logs an analytics event with the user id and closes; no labels are sent.
        binding.skip.setOnClickCallback {
            val map = HashMap<String, String>()
            map["id"] = Util.self().id.toString()
            DataRangerHelper.analytics("clickGoUserLabel_SKIP", map)

            finish()
        }

        // The groups are checked in a fixed order: age, then objective, then style. The first
        // empty group shows a toast, shakes its title and stops, so only one group is flagged per
        // tap.
        binding.submit.setOnClickCallback {
            val ageList = ageLabelAdapter.selectList
            val objectiveList = objectiveAdapter.selectList
            val styleList = styleAdapter.selectList

            if (ageList.isEmpty()) {
                Util.showToast("请选择我的兴趣")
                shakeTip(binding.ageTitle)
                return@setOnClickCallback
            }
            if (objectiveList.isEmpty()) {
                Util.showToast("请选择我的目的")
                shakeTip(binding.objectiveTitle)
                return@setOnClickCallback
            }
            if (styleList.isEmpty()) {
                Util.showToast("请选择感兴趣的用户类型")
                shakeTip(binding.styleTitleWrap)
                return@setOnClickCallback
            }

            val map = HashMap<String, String>()
            map["id"] = Util.self().id.toString()
            DataRangerHelper.analytics("clickGoUserLabel_SUBMIT", map)

            // Order in the string follows the groups and each adapter's list order; for example
            // age 3, objective 7 and styles 12 and 15 give "3,7,12,15".
            val selected = ArrayList<UserLabelBean.LabelItemBean>()
            selected.addAll(ageLabelAdapter.selectList)
            selected.addAll(objectiveAdapter.selectList)
            selected.addAll(styleAdapter.selectList)
            val labelString = selected.map { it.labelId }.joinToString(separator = ",")

            userLabelViewModel.setUserLabel(labelString)
        }

        // Change animations are turned off, so the full refreshes that every selection change
        // causes redraw the cells directly.
        binding.ageRecyclerView.itemAnimator = null
        binding.objectiveRecyclerView.itemAnimator = null
        binding.styleTitleRecyclerView.itemAnimator = null

        // Each grid lays out four labels per row.
        binding.ageRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.objectiveRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.styleTitleRecyclerView.layoutManager = GridLayoutManager(this, 4)

        binding.ageRecyclerView.adapter = ageLabelAdapter
        binding.objectiveRecyclerView.adapter = objectiveAdapter
        binding.styleTitleRecyclerView.adapter = styleAdapter

        // The listener gets the action name and the holder's tag; the cast depends on bind having
        // stored a LabelItemBean in that tag.
        ageLabelAdapter.setListener { action, label ->
            if (action == "SET_USER_CLICK") {
                label as UserLabelBean.LabelItemBean

                val map = HashMap<String, String>()
                map["id"] = Util.self().id.toString()
                map["labelId"] = label.labelId.toString()
                DataRangerHelper.analytics("clickGoUserLabel_ITEM", map)

                // Single selection makes this group behave like radio buttons: the tapped label
                // becomes selected and all others are cleared, and tapping it again keeps it
                // selected.
                ageLabelAdapter.setSingleSelect(label)
            }
        }

        objectiveAdapter.setListener { action, label ->
            if (action == "SET_USER_CLICK") {
                label as UserLabelBean.LabelItemBean

                val map = HashMap<String, String>()
                map["id"] = Util.self().id.toString()
                map["labelId"] = label.labelId.toString()
                DataRangerHelper.analytics("clickGoUserLabel_ITEM", map)

                objectiveAdapter.setSingleSelect(label)
            }
        }

        styleAdapter.setListener { action, label ->
            if (action == "SET_USER_CLICK") {
                label as UserLabelBean.LabelItemBean

                val map = HashMap<String, String>()
                map["id"] = Util.self().id.toString()
                map["labelId"] = label.labelId.toString()
                DataRangerHelper.analytics("clickGoUserLabel_ITEM", map)

                // Style labels toggle instead, so this group allows several selections and lets a
                // tap undo one.
                styleAdapter.setSelect(label)
            }
        }

        // Each response replaces all three lists. The cover fades over 300 ms and is hidden after
        // the same delay, so it also leaves the layout.
        userLabelViewModel.userLabelBeanLiveData.observe(this) {
            ageLabelAdapter.set(it.ageLabelList)
            objectiveAdapter.set(it.objectiveLabelList)
            styleAdapter.set(it.styleLabelList)

            binding.emptyLayout.animate()
                .alpha(0f)
                .setDuration(300)
                .start()
            binding.emptyLayout.postDelayed({
                binding.emptyLayout.isVisible = false
            }, 300)
        }

        // The cover stays up until the first list response arrives; a failed load never posts a
        // value, so it stays visible.
        binding.emptyLayout.isVisible = true

        // While the submit request is in flight, the spinner shows and the button is dimmed to 0.7
        // alpha.
        userLabelViewModel.requestLoadStatus.observe(this) {
            binding.loadingSubmit.isVisible = isRefreshing(it)
            binding.submit.alpha = if (isRefreshing(it)) 0.7f else 1f
        }

        // The view model posts a non-null value and then null. Only the non-null value finishes
        // the activity, and a re-attached observer replays null, so it does not finish again.
        userLabelViewModel.successEvent.observe(this) {
            if (it != null) {
                finish()
            }
        }

        // This is called after the observers are registered and runs on every onCreate, including
        // recreation.
        userLabelViewModel.getUserLabelList()
    }

    /**
     * Moves the view between -15 and 15 dp with a five-cycle interpolator packed into 100 ms.
     * doOnEnd puts translationX back to 0 so the view ends at its layout position.
     */
    private fun shakeTip(container: View) {
        val shakeAnimation = ObjectAnimator.ofFloat(container, "translationX", Util.dpToPx(-15f), Util.dpToPx(15f))
            .apply {
                duration = 100
                interpolator = CycleInterpolator(5f)
            }
        shakeAnimation.doOnEnd {
            container.translationX = 0f
        }
        shakeAnimation.start()
    }

    override fun onBackPressed() {
        // Back is ignored; the page is left via skip or submit
    }

    /**
     * Selection is stored on the items themselves through labelSelect, where 1 means selected;
     * selectList and bind both read that flag.
     */
    class UserLabelAdapter : BaseAdapter() {
        private val dataList: MutableList<UserLabelBean.LabelItemBean> = mutableListOf()

        /**
         * A null source keeps the current list, and an empty one clears it. The beans are added as
         * they are, so flag changes made here show in those same objects.
         */
        fun set(sourceList: MutableList<UserLabelBean.LabelItemBean>?) {
            if (sourceList == null) {
                return
            }
            dataList.clear()
            dataList.addAll(sourceList)
            notifyDataSetChanged()
        }

        /**
         * Matching is by labelId. For ids [1,2,3] and a tap on 2, the flags become 0,1,0; an id
         * that is not in the list clears everything.
         */
        fun setSingleSelect(labelItemBean: UserLabelBean.LabelItemBean) {
            val size = dataList.size
            for (i in 0 until size) {
                if (labelItemBean.labelId == dataList[i].labelId) {
                    dataList[i].labelSelect = 1
                } else {
                    dataList[i].labelSelect = 0
                }
            }
            notifyDataSetChanged()
        }

        /**
         * Only the matching id flips: a flag of 0 becomes 1, and tapping again sets it back to 0.
         * Other items are left alone.
         */
        fun setSelect(labelItemBean: UserLabelBean.LabelItemBean) {
            val size = dataList.size
            for (i in 0 until size) {
                if (labelItemBean.labelId == dataList[i].labelId) {
                    dataList[i].labelSelect = if (dataList[i].labelSelect == 1) {
                        0
                    } else {
                        1
                    }
                }
            }
            notifyDataSetChanged()
        }

        /**
         * Recomputed on every read, so it always reflects the current flags in list order.
         */
        val selectList: List<UserLabelBean.LabelItemBean>
            get() = dataList.filter { it.labelSelect == 1 }

        /**
         * There is a single view type, and every holder gets the adapter's callback for click
         * reporting.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return UserLabelViewHolder(parent, callback)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is UserLabelViewHolder) {
                holder.bind(dataList[position])
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }
    }

    class UserLabelViewHolder(
        val parent: ViewGroup,
        adapterCallback: (String, Any?) -> Unit,
        val binding: InputMoreInfoViewHolderBinding = InputMoreInfoViewHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set once per holder but reads itemView.tag at click time, so a recycled
         * holder reports the item it currently shows.
         */
        init {
            binding.contentBg.setOnClickCallback {
                adapterCallback.invoke("SET_USER_CLICK", itemView.tag)
            }
        }

        /**
         * The tag is set first so that clicks resolve to this item. A null or empty description
         * hides the second text line.
         */
        fun bind(userLabelBean: UserLabelBean.LabelItemBean) {
            itemView.tag = userLabelBean

            binding.labelName.text = userLabelBean.labelName
            binding.labelContent.text = userLabelBean.labelDesc

            binding.labelContent.isVisible = userLabelBean.labelDesc?.isNotEmpty() ?: false

            // Only a value of 1 counts as selected; any other value gets the unselected look. Both
            // branches set every styled property because holders are reused.
            if (userLabelBean.labelSelect == 1) {
                binding.contentBg.background = Util.getDrawable(R.drawable.label_item_bgv2)
                binding.labelName.paint.isFakeBoldText = true
                binding.labelName.setTextColor(0xFFFF5475.toInt())
                binding.labelContent.setTextColor(0xFFFF5475.toInt())
            } else {
                binding.contentBg.background = Util.getDrawable(R.drawable.label_item_un_bgv2)
                binding.labelName.paint.isFakeBoldText = false
                binding.labelName.setTextColor(0xFF33282B.toInt())
                binding.labelContent.setTextColor(0xFF33282B.toInt())
            }

        }
    }

    class UserLabelViewModel: ViewModel() {
        val userLabelBeanLiveData: MutableLiveData<UserLabelBean> = MutableLiveData()

        /**
         * Only success is handled, so a failed load leaves userLabelBeanLiveData without a value.
         */
        fun getUserLabelList() {
            getApi2().getUserLabelList(object : ApiRespListener<UserLabelBean>() {
                override fun onSuccess(t: UserLabelBean) {
                    userLabelBeanLiveData.value = t
                }
            })
        }

        val requestLoadStatus: MutableLiveData<LoadStatus> = MutableLiveData()

        val successEvent = MutableLiveData<Any>()

        /**
         * The status moves from LOADING to SUCCESS or FAILURE. On success, a local broadcast goes
         * out before successEvent is posted, so other listeners hear of the change before the
         * activity closes.
         */
        fun setUserLabel(labelString: String) {
            requestLoadStatus.value = LoadStatus.LOADING
            getApi2().setUserLabel(labelString, object : ApiRespListener<Any?>() {
                override fun onSuccess(t: Any?) {
                    super.onSuccess(t)
                    requestLoadStatus.value = LoadStatus.SUCCESS
                    LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(
                        Intent(Constants.ACTION_USER_SET_LABEL_CHANGE)
                    )
                    successEvent.value = Any()
                    successEvent.value = null
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    requestLoadStatus.value = LoadStatus.FAILURE
                }
            })
        }
    }
}
