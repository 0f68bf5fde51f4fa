/*
 * Binds each module of a recommendation feed to one of three outer row layouts (banner, single
 * list, or combination of two lists), chosen by item type. convert dispatches on itemType. The
 * banner path sets a click that first reports the banner id through onBannerClick, then either
 * calls onContinuRead or jumps through JumpUtils, and it exposes the bound Banner as bannerView.
 * List rows cast moduleData to RecommendBean, show or hide tv_more, set the title and give
 * novelList, or a split of it, to a freshly built nested adapter. Each nested adapter binds a
 * NovelBean and opens the book detail route on tap, while three shared RecycledViewPools let
 * nested lists of the same adapter class reuse holders across rows.
 */
package com.app.bimo.module_shop.adapter

import android.widget.ImageView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.binding.ImageBinding
import com.app.bimo.library_common.constant.enums.ReportReferer
import com.app.bimo.library_common.model.bean.BannerBean
import com.app.bimo.library_common.model.bean.NovelBean
import com.app.bimo.library_common.model.bean.RecommendBean
import com.app.bimo.library_common.model.bean.RecommendMultiBean
import com.app.bimo.library_common.model.bean.ReportBean
import com.app.bimo.library_common.util.JumpUtils
import com.app.bimo.module_shop.R
import com.app.bimo.module_shop.databinding.ItemNx1Binding
import com.app.bimo.module_shop.databinding.ItemNx2Binding
import com.app.bimo.module_shop.databinding.ItemNx2ClassifyBinding
import com.app.bimo.module_shop.databinding.ItemNx2HotBinding
import com.app.bimo.module_shop.databinding.ItemNx3Binding
import com.app.bimo.module_shop.databinding.ItemNx4Binding
import com.app.bimo.module_shop.databinding.ItemNx4ScoreBinding
import com.app.bimo.module_shop.databinding.ItemTypeBannerBinding
import com.app.bimo.module_shop.databinding.ItemTypeCombinationBinding
import com.app.bimo.module_shop.databinding.ItemTypeSingleBinding
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

// 推荐页多布局适配器
class RecommendMultiAdapter : BaseMultiItemQuickAdapter<RecommendMultiBean,
        BaseDataBindingHolder<ViewDataBinding>>(null) {

    /**
     * Holds the Banner from the most recent showBanner call and stays null until a banner row is
     * bound; each rebind overwrites it, so callers see only the last bound banner.
     */
    var bannerView: Banner<*, *>? = null

    //每个rv的共享池，防止item重复被创建
    private val nx3Pool = RecyclerView.RecycledViewPool()
    /**
     * Each pool is fed by only one nested adapter class: nx3Pool by TypeNx3Adapter, nx1Pool by
     * TypeNx1Adapter and nx2Pool by TypeNx2Adapter. A RecycledViewPool keys holders by view type
     * alone, so two adapter classes sharing a pool could hand out a holder with the wrong layout.
     */
    private val nx1Pool = RecyclerView.RecycledViewPool()
    private val nx2Pool = RecyclerView.RecycledViewPool()

    //注册每种模块类型对应的布局
    init {
        // Several types share one layout: 3, 4, 5, 6, 7 and 9 use item_type_single, and 2, 8, 10
        // and 11 use item_type_combination, so the binding casts in the show methods hold only
        // while this table and convert agree.
        addItemType(0, R.layout.item_type_banner)
        // Types 1 and 100 get a layout but have no branch in convert, so their rows appear as
        // inflated with nothing bound by this adapter.
        addItemType(1, R.layout.item_type_function)
        addItemType(4, R.layout.item_type_single)
        addItemType(9, R.layout.item_type_single)
        addItemType(100, R.layout.item_type_bottom)
        addItemType(3, R.layout.item_type_single)
        addItemType(6, R.layout.item_type_single)
        addItemType(7, R.layout.item_type_single)
        addItemType(5, R.layout.item_type_single)

        addItemType(8, R.layout.item_type_combination)
        addItemType(10, R.layout.item_type_combination)
        addItemType(2, R.layout.item_type_combination)
        addItemType(11, R.layout.item_type_combination)
    }

    /**
     * Called by the base adapter for each bound row. Each show method rebuilds its row from
     * scratch (new layout manager, new adapter), so nothing from the previously bound item carries
     * over except holders kept in the shared pools.
     */
    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: RecommendMultiBean) {
        when (item.itemType) {
            0 -> showBanner(holder, item)
            4 -> showNX1(holder, item)
            9 -> showNx3(holder, item)
            3 -> showNX2(holder, item)
            5 -> showNX4Score(holder, item)
            6 -> showNX2Classify(holder, item)
            7 -> showNX2Hot(holder, item)

            10 -> showTop1x3BottomNx2(holder, item)
            2 -> showTop1x1BottomNx4(holder, item)

            8 -> showTop3X1BottomNX2(holder, item)
            11 -> showTop1x1BottomNx2(holder, item)

            else -> {}
        }
    }

    //==================================顶部=============================================

    private fun showBanner(holder: BaseDataBindingHolder<ViewDataBinding>, item: RecommendMultiBean) {
        // The generic cast checks only that moduleData is a List; the BannerBean element type is
        // erased, so a wrong element type would surface only when the banner binds a page.
        val bannerBinding = holder.dataBinding as ItemTypeBannerBinding
        var list = item.moduleData as MutableList<BannerBean>
        bannerBinding.banner.run {
            // A new BannerImageAdapter is set on every bind, so the banner always pages through
            // the current item's list; holder and data are nullable in this signature, and each
            // use of them below guards for null.
            setAdapter(object : BannerImageAdapter<BannerBean>(list) {
                override fun onBindView(
                    holder: BannerImageHolder?,
                    data: BannerBean?,
                    position: Int,
                    size: Int
                ) {
                    holder?.imageView?.run {
                        scaleType = ImageView.ScaleType.FIT_XY
                        ImageBinding.loadBanner(this, data?.imgurl)
                        setOnClickListener {
                            //跳转逻辑

                            LogUtils.e("类型=${data?.redirectType}," + data?.redirectPath)
                            // For a null entry the listener is still attached, but a tap on it
                            // does nothing.
                            if (data != null) {
                                // Fires for every tapped non-null banner before routing, whatever
                                // its redirectType. The field is read at tap time, so a callback
                                // set after binding is still the one used.
                                onBannerClick.invoke(data.id)
                                //重定向类型为11时走继续阅读回调
                                if (data.redirectType == 11) {
                                    // For example, a banner with redirectType 11 and relationid 42
                                    // calls onContinuRead(42) and never reaches jumpPage.
                                    onContinuRead.invoke(data.relationid)
                                } else {
                                    // Every other redirectType routes through JumpUtils with the
                                    // redirect path, the BANNER referer and the banner id.
                                    JumpUtils.jumpPage(
                                        ReportBean(
                                            data.redirectPath, ReportReferer.BANNER.referer, data.id
                                        )
                                    )
                                }


                            }

                        }
                    }
                }
            })
            //添加圆形指示器
            setIndicator(CircleIndicator(this@RecommendMultiAdapter.context))
        }
        //将bannerview设置给外界
        bannerView = bannerBinding.banner
    }


    /**
     * No-op by default, so taps work before any callback is registered; it receives the tapped
     * banner's id.
     */
    private var onBannerClick: ((String?) -> Unit) = {}
    /**
     * Returns the adapter so this setter and onContinuRead can be chained.
     */
    fun onBannerClick(callback: ((String?) -> Unit)): RecommendMultiAdapter {
        onBannerClick = callback
        return this
    }

    /**
     * Receives the relationid of a tapped banner whose redirectType is 11; no-op until set.
     */
    private var onContinuRead: ((Int?) -> Unit) = {}
    fun onContinuRead(onContinuRead: ((Int?) -> Unit)): RecommendMultiAdapter {
        this.onContinuRead = onContinuRead
        return this
    }

    //==================================中部=============================================


    private fun showNX1(holder: BaseDataBindingHolder<ViewDataBinding>, item: RecommendMultiBean) {
        // Valid because every type routed here is registered with item_type_single; moduleData
        // must be a RecommendBean, or the cast on the next line throws.
        val binding = holder.dataBinding as ItemTypeSingleBinding
        val data = item.moduleData as RecommendBean
        // Visible only when isShowMore equals 1. Setting it on every bind, both ways, keeps a
        // recycled row from keeping the previous module's state.
        holder.setVisible(R.id.tv_more, data.isShowMore == 1)
        binding.setTitle(data.moduleName)

        binding.rv.run {
            // A vertical list of TypeNx1Adapter rows. Its holders go into nx1Pool, which the top
            // lists of three combination rows also use.
            layoutManager = LinearLayoutManager(this@RecommendMultiAdapter.context)
            setRecycledViewPool(nx1Pool)
            adapter = TypeNx1Adapter(data.novelList)
        }
    }

    private fun showNx3(holder: BaseDataBindingHolder<ViewDataBinding>, item: RecommendMultiBean) {
        val binding = holder.dataBinding as ItemTypeSingleBinding
        val data = item.moduleData as RecommendBean
        holder.setVisible(R.id.tv_more, data.isShowMore == 1)
        binding.setTitle(data.moduleName)

        binding.rv.run {
            // Three columns: a novelList of 7 lays out as rows of 3, 3 and 1.
            layoutManager = GridLayoutManager(this@RecommendMultiAdapter.context, 3)
            setRecycledViewPool(nx3Pool)
            adapter = TypeNx3Adapter(data.novelList)
        }
    }

    private fun showNX2Hot(holder: BaseDataBindingHolder<ViewDataBinding>, item: RecommendMultiBean) {
        val binding = holder.dataBinding as ItemTypeSingleBinding
        val data = item.moduleData as RecommendBean
        holder.setVisible(R.id.tv_more, data.isShowMore == 1)
        binding.setTitle(data.moduleName)

        binding.rv.run {
            // Two columns. No pool is shared, so holders are reused only within this nested list.
            layoutManager = GridLayoutManager(this@RecommendMultiAdapter.context, 2)
            // item_nx2_hot holders are not item_nx2 holders, so this list must not use nx2Pool.
            adapter = TypeNx2HotAdapter(data.novelList)
        }
    }

    private fun showNX2Classify(holder: BaseDataBindingHolder<ViewDataBinding>, item: RecommendMultiBean) {
        val binding = holder.dataBinding as ItemTypeSingleBinding
        val data = item.moduleData as RecommendBean
        holder.setVisible(R.id.tv_more, data.isShowMore == 1)
        binding.setTitle(data.moduleName)

        binding.rv.run {
            // Two columns with the list's own default pool, since no other row shows
            // item_nx2_classify holders.
            layoutManager = GridLayoutManager(this@RecommendMultiAdapter.context, 2)
            adapter = TypeNx2ClassifyAdapter(data.novelList)
        }
    }

    private fun showNX4Score(holder: BaseDataBindingHolder<ViewDataBinding>, item: RecommendMultiBean) {
        val binding = holder.dataBinding as ItemTypeSingleBinding
        val data = item.moduleData as RecommendBean
        holder.setVisible(R.id.tv_more, data.isShowMore == 1)
        binding.setTitle(data.moduleName)

        binding.rv.run {
            // Four columns with the list's own pool, as with the classify and hot lists.
            layoutManager = GridLayoutManager(this@RecommendMultiAdapter.context, 4)
            adapter = TypeNx4ScoreAdapter(data.novelList)
        }
    }

    private fun showNX2(holder: BaseDataBindingHolder<ViewDataBinding>, item: RecommendMultiBean) {
        val binding = holder.dataBinding as ItemTypeSingleBinding
        val data = item.moduleData as RecommendBean
        holder.setVisible(R.id.tv_more, data.isShowMore == 1)
        binding.setTitle(data.moduleName)

        binding.rv.run {
            layoutManager = GridLayoutManager(this@RecommendMultiAdapter.context, 2)
            // nx2Pool is also set on the bottom lists of the 3x1, 1x3 and 1x1-over-2 combination
            // rows, all of which hold TypeNx2Adapter holders.
            setRecycledViewPool(nx2Pool)
            adapter = TypeNx2Adapter(data.novelList)
        }
    }


    //==================================底部组合形式=============================================

    private fun showTop3X1BottomNX2(holder: BaseDataBindingHolder<ViewDataBinding>, item: RecommendMultiBean) {
        // Valid because types 2, 8, 10 and 11 are registered with item_type_combination.
        val binding = holder.dataBinding as ItemTypeCombinationBinding
        val data = item.moduleData as RecommendBean
        holder.setVisible(R.id.tv_more, data.isShowMore == 1)
        binding.setTitle(data.moduleName)

        // partition keeps the original order. Elements whose first index is 0, 1 or 2 go to top3
        // and the rest go to bottom4: with 7 novels, top3 gets indices 0 to 2 and bottom4 gets 3
        // to 6. With 2 novels bottom4 is empty, and an empty novelList leaves both empty. Because
        // indexOf returns the first equal element, a later element equal to one of the first three
        // also lands in top3.
        val (top3, bottom4) = data.novelList.partition { data.novelList.indexOf(it) in listOf(0, 1, 2) }
        binding.rvTop.run {
            layoutManager = LinearLayoutManager(this@RecommendMultiAdapter.context)
            // The top list shares nx1Pool and the bottom list shares nx2Pool with the standalone
            // NX1 and NX2 rows, since they hold the same adapter classes.
            setRecycledViewPool(nx1Pool)
            adapter = TypeNx1Adapter(top3)
        }
        binding.rvBottom.run {
            layoutManager = GridLayoutManager(this@RecommendMultiAdapter.context, 2)
            setRecycledViewPool(nx2Pool)
            adapter = TypeNx2Adapter(bottom4)
        }
    }

    private fun showTop1x3BottomNx2(holder: BaseDataBindingHolder<ViewDataBinding>, item: RecommendMultiBean) {
        val binding = holder.dataBinding as ItemTypeCombinationBinding
        val data = item.moduleData as RecommendBean
        holder.setVisible(R.id.tv_more, data.isShowMore == 1)
        binding.setTitle(data.moduleName)

        // Same split as the 3x1 row, but the first three go to a three-column TypeNx3 grid; with 5
        // novels, top3 fills one grid row and bottom2 fills one two-column row.
        val (top3, bottom2) = data.novelList.partition { data.novelList.indexOf(it) in listOf(0, 1, 2) }

        binding.rvTop.run {
            layoutManager = GridLayoutManager(this@RecommendMultiAdapter.context, 3)
            setRecycledViewPool(nx3Pool)
            adapter = TypeNx3Adapter(top3)
        }
        binding.rvBottom.run {
            layoutManager = GridLayoutManager(this@RecommendMultiAdapter.context, 2)
            setRecycledViewPool(nx2Pool)
            adapter = TypeNx2Adapter(bottom2)
        }
    }

    private fun showTop1x1BottomNx4(holder: BaseDataBindingHolder<ViewDataBinding>, item: RecommendMultiBean) {
        val binding = holder.dataBinding as ItemTypeCombinationBinding
        val data = item.moduleData as RecommendBean
        holder.setVisible(R.id.tv_more, data.isShowMore == 1)
        binding.setTitle(data.moduleName)

        // Only an element whose first index is 0 goes to top, so top normally holds one novel.
        // With 5 novels, bottom4 gets indices 1 to 4 and fills one four-column row.
        val (top, bottom4) = data.novelList.partition { data.novelList.indexOf(it) == 0 }

        binding.rvTop.run {
            layoutManager = LinearLayoutManager(this@RecommendMultiAdapter.context)
            setRecycledViewPool(nx1Pool)
            adapter = TypeNx1Adapter(top)
        }
        binding.rvBottom.run {
            layoutManager = GridLayoutManager(this@RecommendMultiAdapter.context, 4)
            // No shared pool, so TypeNx4Adapter holders are kept only in this list's own pool.
            adapter = TypeNx4Adapter(bottom4)
        }
    }

    private fun showTop1x1BottomNx2(holder: BaseDataBindingHolder<ViewDataBinding>, item: RecommendMultiBean) {
        val binding = holder.dataBinding as ItemTypeCombinationBinding
        val data = item.moduleData as RecommendBean
        holder.setVisible(R.id.tv_more, data.isShowMore == 1)
        binding.setTitle(data.moduleName)

        // With 3 novels, top gets index 0 and bottom2 gets indices 1 and 2, which make one
        // two-column row.
        val (top, bottom2) = data.novelList.partition { data.novelList.indexOf(it) == 0 }
        binding.rvTop.run {
            layoutManager = LinearLayoutManager(this@RecommendMultiAdapter.context)
            setRecycledViewPool(nx1Pool)
            adapter = TypeNx1Adapter(top)
        }
        binding.rvBottom.run {
            layoutManager = GridLayoutManager(this@RecommendMultiAdapter.context, 2)
            setRecycledViewPool(nx2Pool)
            adapter = TypeNx2Adapter(bottom2)
        }
    }


    //==================================适合各种卡片=============================================
    inner class TypeNx1Adapter(data: List<NovelBean>) : BaseQuickAdapter<NovelBean,
            BaseDataBindingHolder<ItemNx1Binding>>(R.layout.item_nx1, data as MutableList<NovelBean>) {
        /**
         * Every nested adapter follows this pattern. The constructor casts the passed list instead
         * of copying it, so the adapter works on the caller's list object. convert then binds the
         * NovelBean, routes a tap on the whole item to /read/bookDetail with the novelid as
         * NovelId, and flushes the bindings.
         */
        override fun convert(holder: BaseDataBindingHolder<ItemNx1Binding>, item: NovelBean) {
            // dataBinding is nullable here; when it is null the row is left unbound and has no
            // click listener.
            holder.dataBinding?.run {
                setNovel(item)
                root.setOnClickListener {
                    // The listener captures this item and is replaced on each bind, so a recycled
                    // holder opens the novel it currently shows.
                    ARouter.getInstance().build("/read/bookDetail").withString("NovelId", item.novelid).navigation()
                }

                // Applies setNovel now instead of on the next frame, so a recycled holder does not
                // briefly show the previous novel and is measured with the new data.
                executePendingBindings()
            }
        }

    }

    /**
     * Same binding and tap routing with item_nx3. It is used by the three-column grids, and its
     * holders go into nx3Pool.
     */
    inner class TypeNx3Adapter(data: List<NovelBean>) : BaseQuickAdapter<NovelBean,
            BaseDataBindingHolder<ItemNx3Binding>>(R.layout.item_nx3, data as MutableList<NovelBean>) {
        override fun convert(holder: BaseDataBindingHolder<ItemNx3Binding>, item: NovelBean) {
            holder.dataBinding?.run {
                setNovel(item)
                root.setOnClickListener {
                    ARouter.getInstance().build("/read/bookDetail").withString("NovelId", item.novelid).navigation()
                }

                executePendingBindings()
            }
        }

    }

    /**
     * Same binding and tap routing with item_nx2. It is used by the two-column grids that share
     * nx2Pool.
     */
    inner class TypeNx2Adapter(data: List<NovelBean>) : BaseQuickAdapter<NovelBean,
            BaseDataBindingHolder<ItemNx2Binding>>(R.layout.item_nx2, data as MutableList<NovelBean>) {
        override fun convert(holder: BaseDataBindingHolder<ItemNx2Binding>, item: NovelBean) {
            holder.dataBinding?.run {
                setNovel(item)
                root.setOnClickListener {
                    ARouter.getInstance().build("/read/bookDetail")
                        .withString("NovelId", item.novelid)
                        .navigation()
                }
                executePendingBindings()
            }
        }

    }

    /**
     * Same binding and tap routing with item_nx2_classify. It is used only by the classify row.
     */
    inner class TypeNx2ClassifyAdapter(data: List<NovelBean>) : BaseQuickAdapter<NovelBean,
            BaseDataBindingHolder<ItemNx2ClassifyBinding>>(R.layout.item_nx2_classify, data as MutableList<NovelBean>) {
        override fun convert(holder: BaseDataBindingHolder<ItemNx2ClassifyBinding>, item: NovelBean) {
            holder.dataBinding?.run {
                setNovel(item)
                root.setOnClickListener {
                    ARouter.getInstance().build("/read/bookDetail").withString("NovelId", item.novelid).navigation()
                }

                executePendingBindings()
            }
        }

    }

    /**
     * Same binding and tap routing with item_nx2_hot. Its holders are kept out of nx2Pool because
     * their layout differs from item_nx2.
     */
    inner class TypeNx2HotAdapter(data: List<NovelBean>) : BaseQuickAdapter<NovelBean,
            BaseDataBindingHolder<ItemNx2HotBinding>>(R.layout.item_nx2_hot, data as MutableList<NovelBean>) {
        override fun convert(holder: BaseDataBindingHolder<ItemNx2HotBinding>, item: NovelBean) {
            holder.dataBinding?.run {
                setNovel(item)
                //仅在doushu品牌下显示排名角标
                if ("bimo" == "doushu") {
                    ivRank.text = (holder.layoutPosition + 1).toString()
                    when (holder.layoutPosition) {
                        0 -> ivRank.background = ivRank.context.getDrawable(R.drawable.ic_shop_hot1)
                        1 -> ivRank.background = ivRank.context.getDrawable(R.drawable.ic_shop_hot2)
                        2 -> ivRank.background = ivRank.context.getDrawable(R.drawable.ic_shop_hot3)
                        else -> ivRank.background = ivRank.context.getDrawable(R.drawable.ic_shop_hot)
                    }
                }
                root.setOnClickListener {
                    ARouter.getInstance().build("/read/bookDetail").withString("NovelId", item.novelid).navigation()
                }

                executePendingBindings()
            }
        }

    }

    /**
     * Same binding and tap routing with item_nx4. It is used only by the bottom grid of the
     * 1x1-over-4 combination row.
     */
    inner class TypeNx4Adapter(data: List<NovelBean>) : BaseQuickAdapter<NovelBean,
            BaseDataBindingHolder<ItemNx4Binding>>(R.layout.item_nx4, data as MutableList<NovelBean>) {
        override fun convert(holder: BaseDataBindingHolder<ItemNx4Binding>, item: NovelBean) {
            holder.dataBinding?.run {
                setNovel(item)
                root.setOnClickListener {
                    ARouter.getInstance().build("/read/bookDetail").withString("NovelId", item.novelid).navigation()
                }

                executePendingBindings()
            }
        }

    }

    /**
     * Same binding and tap routing with item_nx4_score. It is used only by the four-column score
     * row.
     */
    inner class TypeNx4ScoreAdapter(data: List<NovelBean>) : BaseQuickAdapter<NovelBean,
            BaseDataBindingHolder<ItemNx4ScoreBinding>>(R.layout.item_nx4_score, data as MutableList<NovelBean>) {
        override fun convert(holder: BaseDataBindingHolder<ItemNx4ScoreBinding>, item: NovelBean) {
            holder.dataBinding?.run {
                setNovel(item)
                root.setOnClickListener {
                    ARouter.getInstance().build("/read/bookDetail").withString("NovelId", item.novelid).navigation()
                }

                executePendingBindings()
            }
        }

    }

}
