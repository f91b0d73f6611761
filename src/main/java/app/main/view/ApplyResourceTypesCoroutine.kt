package app.main.view

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.ResourceTypeAdapter
import com.brarora.chargingshow.bean.ResourceTypeBean

class ApplyResourceTypesCoroutine(
    private val list: List<ResourceTypeBean>,
    private val fragment: WallpaperFragment
) {

    suspend operator fun invoke() {

        // Marks the first type, if any, as selected before the adapter is built, so the initial row
        // shows it checked.
        list.firstOrNull()?.isCheck = true

        fragment.typeList.addAll(list)

        fragment.resourceTypeAdapter =
            ResourceTypeAdapter().apply {
                setNewInstance(fragment.typeList)
            }

        // Horizontal, so the types scroll as a single row inside the list header.
        fragment.recyclerHeader.rvType.layoutManager =
            LinearLayoutManager(fragment.requireContext()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

        fragment.recyclerHeader.rvType.adapter =
            fragment.resourceTypeAdapter

        fragment.resourceTypeAdapter?.setOnItemClickListener(PhotoTypeClickListener(fragment))
    }
}
