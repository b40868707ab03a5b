/*
 * Shows market dial groups as a vertical list in which each row carries a title, a "more" button
 * and a nested three-column grid of that group's dials built by MarketDialListAdapter. Clicks from
 * the nested grid and the "more" button are both passed outward through MyClickListener.
 */
package lenovo.sport.feature.device.adapter.dial

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import lenovo.sport.common.network.entity.device.dial.DialMarketGroupModel
import lenovo.sport.commonui.databinding.ItemDialListLayoutBinding
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder

class MarketTypeDialListAdapter(list: MutableList<DialMarketGroupModel>) :
	BaseAdapter<DialMarketGroupModel, ItemDialListLayoutBinding>(ItemDialListLayoutBinding::inflate, list) {

	override fun convert(holder: BaseViewHolder<ItemDialListLayoutBinding>, item: DialMarketGroupModel) {
		holder.binding.tvDialTypeName.text = item.name
		// A new inner adapter over a copy of the group's dial list, tagged with the group id, is
		// built on every bind, so recycled rows never keep another group's dials.
		var dialAdapter = MarketDialListAdapter(item.dialList.toMutableList(), item.id)
		val layoutManager = GridLayoutManager(context, 3).apply {
			orientation = RecyclerView.VERTICAL
		}
		holder.binding.rvDial.layoutManager = layoutManager
		holder.binding.rvDial.adapter = dialAdapter
		// The group id goes out as a string; listener is read at click time, so it may be set
		// after the adapter is attached.
		holder.binding.clMore.setOnClickListener { listener?.onClickMore(item.name, item.id.toString()) }

		dialAdapter.listener = object : MarketDialListAdapter.OnDialDetailViewListener {
			override fun onDialDetailClick(dialId: String, areaId: Int, equipmentId: Int) {
				listener?.onClickItem(dialId, areaId, equipmentId)
			}
		}
	}

	var listener: MyClickListener? = null

	interface MyClickListener {
		fun onClickItem(dialId: String, areaId: Int, equipmentId: Int)
		fun onClickMore(title: String, type: String)
	}

}
