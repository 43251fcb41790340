/*
 * Holds the shop list passed to the map screen and the region the map centers on when the device
 * location is not used. The shop list arrives as a Parcelable Args stored in saved state under
 * "args", the same key that newInstance puts in the fragment's arguments. loadRegions reads the
 * current region from the repository and publishes it through regions, which the fragment observes
 * to move its camera.
 */
package ru.eltalin.obbevex.presentation.main.profile.shops.shops_map

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.RegionRepository
import ru.eltalin.obbevex.domain.models.region.Region
import ru.eltalin.obbevex.domain.models.shop.Shop

@HiltViewModel
class SellaRioVM @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val regionRepository: RegionRepository,
) : ViewModel() {
    val args: Args = savedStateHandle.getOrThrow("args")
    /**
     * Parcelled by hand as a presence flag (0 for null, 1 otherwise), then the count, then each
     * shop. Example: two shops write 1, 2, shop, shop; a null list writes only 0.
     */
    class Args(val shops: List<Shop>?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                shops.let {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(it.size)
                        for (item in it) {
                            writeParcelable(item, flags)
                        }
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }

                // Reads the values in exactly the order writeToParcel wrote them, so a change to
                // one must be mirrored in the other. A null entry where a shop is expected fails
                // the !!.
                override fun createFromParcel(parcel: Parcel): Args {
                    with(parcel) {
                        return Args(
                            if (readInt() == 0) null
                            else {
                                val size = readInt()
                                val list = ArrayList<Shop>(size)
                                repeat(size) {
                                    list.add(readParcelable(Args::class.java.classLoader)!!)
                                }
                                list
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Stays empty until loadRegions runs, so the observer receives nothing before then.
     */
    private val mutableRegions = MutableLiveData<Region>()
    val regions: LiveData<Region> = mutableRegions

    fun loadRegions() {
        val region = regionRepository.getCurrentRegion()
        // Setting value is synchronous and must happen on the main thread; the fragment calls this
        // from main-thread callbacks.
        mutableRegions.value = region
    }

    companion object {
        /**
         * Puts args under "args", the key the view model reads back through SavedStateHandle.
         */
        fun newInstance(args: Args): Fragment =
            SellaRioFragment().apply {
               arguments = bundleOf("args" to args)
            }
    }
}
