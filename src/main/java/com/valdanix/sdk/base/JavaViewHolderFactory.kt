/*
 * Maps a layout resource id, used as a RecyclerView view type, to the holder that binds that
 * layout, passing it the inflated view and the shared click listener. Adapters that follow
 * GenericAdapter's scheme, where getItemViewType returns a layout id, can call create from
 * getViewHolder, so one table serves many lists. Ids missing from the table fall through to
 * GenericViewHolder, whose bind does nothing. A new layout therefore needs its own branch here, or
 * its rows show no data.
 */
package com.valdanix.sdk.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.R
import com.valdanix.sdk.hotspots.holder.FocusExteriorCaptureHolder
import com.valdanix.sdk.hotspots.holder.FocusExteriorHolder
import com.valdanix.sdk.hotspots.holder.FocusExteriorImagesHolder
import com.valdanix.sdk.hotspots.holder.HotspotAnglesHolder
import com.valdanix.sdk.hotspots.holder.HotspotFocusShootHolder
import com.valdanix.sdk.hotspots.holder.InteriorHotspotFocusShootHolder
import com.valdanix.sdk.hotspots.holder.SwipeableOverlayHolder
import com.valdanix.sdk.hotspots.holder.HotSpotFramesHolder
import com.valdanix.sdk.hotspots.holder.HotSpotNameHolder
import com.valdanix.sdk.hotspots.holder.TaggingFramesHolder
import com.valdanix.sdk.hotspots.holder.VideoSectionHolder
import com.valdanix.sdk.hotspots.holder.VideoShootStateHolder
import com.valdanix.sdk.outputdetail.holder.DeleteImageHolder
import com.valdanix.sdk.outputdetail.holder.OutputImageHolder
import com.valdanix.sdk.outputdetail.holder.PreviewImageHolder
import com.valdanix.sdk.outputdetail.holder.QueuedSkuHolder
import com.valdanix.sdk.processedimages.ui.HolderViewExteriorImages
import com.valdanix.sdk.processedimages.ui.HolderViewImages
import com.valdanix.sdk.reshoot.ReshootHolder
import com.valdanix.sdk.reshoot.SelectImageHolder
import com.valdanix.sdk.ricohtheta.holders.Interior360ImageHolder
import com.valdanix.sdk.ricohtheta.holders.RicohDeviceHolder
import com.valdanix.sdk.shoot.data.OnOverlaySelectionListener
import com.valdanix.sdk.shoot.holders.ClickedHolder
import com.valdanix.sdk.shoot.holders.InteriorCatalogSectionHolder
import com.valdanix.sdk.shoot.holders.InteriorHolder
import com.valdanix.sdk.shoot.holders.InteriorSectionHolder
import com.valdanix.sdk.shoot.holders.MisSectionHolder
import com.valdanix.sdk.shoot.holders.MiscHolder
import com.valdanix.sdk.shoot.holders.OverlaySectionHolder
import com.valdanix.sdk.shoot.holders.OverlaysHolder
import com.valdanix.sdk.shoot.holders.SectionHolder
import com.valdanix.sdk.shoot.ui.holder.NumberPlateHolder
import com.valdanix.sdk.shoot.ui.holder.SubcategoryHolder
import com.valdanix.sdk.shoot.ui.holder.UploadHolder
import com.valdanix.sdk.videoToCatalog.ExteriorFramesHolder
import com.valdanix.sdk.videoshoot.ui.holders.AngleHolder
import com.valdanix.sdk.videoshoot.ui.holders.BackgroundHolder

/**
 * Stateless singleton: each call builds a new holder and keeps no reference to it.
 */
object JavaViewHolderFactory {
    /**
     * Every branch, including else, returns a holder.
     * overlaySelectionListener reaches only the overlays, interior, miscellanous, reshoot and
     * clicked holders. For every other layout its value is never used.
     */
    fun create(view: View, viewType: Int, listener: OnItemClickListener, overlaySelectionListener: OnOverlaySelectionListener? = null): RecyclerView.ViewHolder {
        // Branches match on exact resource id, and each R.layout id is distinct, so the order of
        // branches does not change the result.
        return when (viewType) {
                // Subcategory rows get only the click listener, and the same holder also serves
                // item_vehicle_type further down.
                R.layout.item_subcategories -> SubcategoryHolder(view, listener)
                // The nullable selection listener is passed through as given, so null reaches the
                // holder whenever the caller leaves out the last argument.
                R.layout.item_overlays -> OverlaysHolder(
                    view,
                    listener,
                    overlaySelectionListener
                )
                // Interior rows take the same three arguments as overlay rows, selection listener
                // included.
                R.layout.item_interior -> InteriorHolder(
                    view,
                    listener,
                    overlaySelectionListener
                )
                // Miscellaneous rows also receive the selection listener, possibly null.
                R.layout.item_miscellanous -> MiscHolder(view, listener, overlaySelectionListener)
                R.layout.item_select_image -> SelectImageHolder(view, listener)
                // Reshoot rows also receive the selection listener, possibly null.
                R.layout.item_reshoot -> ReshootHolder(view, listener, overlaySelectionListener)
                // Clicked rows are the last of the overlay-style holders that get the selection
                // listener.
                R.layout.item_clicked -> ClickedHolder(
                    view,
                    listener,
                    overlaySelectionListener
                )
                // Exterior processed images use view_images, while non-exterior sets use
                // view_non_exterior_images with a different holder.
                R.layout.view_images -> HolderViewExteriorImages(view, listener)
                R.layout.view_non_exterior_images -> HolderViewImages(view, listener)
                R.layout.item_number_plate -> NumberPlateHolder(view, listener)
                R.layout.item_shoot_section -> SectionHolder(view, listener)
                R.layout.item_video_shoot_section -> VideoSectionHolder(view, listener)
                R.layout.item_focus_exterior_images -> FocusExteriorHolder(view, listener)
                // The v2 overlay section gets only the click listener, unlike item_overlays, so
                // selection events do not reach it from here.
                R.layout.item_overlays_v2 -> OverlaySectionHolder(
                    view,
                    listener
                )
                R.layout.item_video_catalog_exterior -> ExteriorFramesHolder(
                    view,
                    listener
                )
                R.layout.item_interior_overlay -> InteriorSectionHolder(
                    view,
                    listener
                )
                R.layout.item_interior_overlays -> InteriorCatalogSectionHolder(
                    view,
                    listener
                )
                R.layout.item_mis_overlays -> MisSectionHolder(view, listener)

                // The upload and output-detail layouts follow, and each takes the click listener
                // except the preview.
                R.layout.item_upload -> UploadHolder(view, listener)
                R.layout.item_output_image -> OutputImageHolder(view, listener)
                R.layout.item_pending_sku -> QueuedSkuHolder(view, listener)
                // Apart from the GenericViewHolder fallback, preview rows are the only holder
                // built without the click listener.
                R.layout.item_preview -> PreviewImageHolder(view)
                R.layout.item_delete_image -> DeleteImageHolder(view, listener)

                R.layout.item_hotspot_tagging_frame ->  TaggingFramesHolder(view, listener)
                // This hotspot branch also passes overlaySelectionListener, so the listener given
                // to create reaches hotspot frame rows as well.
                R.layout.item_hotspot_frames -> HotSpotFramesHolder(view, listener, overlaySelectionListener)
                R.layout.item_hotspot_name -> HotSpotNameHolder(view, listener)
                R.layout.item_angle ->  AngleHolder(view, listener)
                R.layout.item_backgrounds ->  BackgroundHolder(view, listener)
                R.layout.item_exterior_focus_shoot ->  FocusExteriorImagesHolder(
                    view,
                    listener
                )
                R.layout.item_focus_exterior_capture ->  FocusExteriorCaptureHolder(
                    view,
                    listener
                )

                R.layout.item_swipeable_overlays -> SwipeableOverlayHolder(view, listener)
                R.layout.item_hotspot_angles -> HotspotAnglesHolder(view, listener)
                R.layout.item_video_shoot_state -> VideoShootStateHolder(view, listener)
                R.layout.item_additional_360 -> Interior360ImageHolder(view, listener)
                // Vehicle type rows reuse SubcategoryHolder, so both layouts bind through the same
                // holder.
                R.layout.item_vehicle_type -> SubcategoryHolder(view, listener)
                R.layout.item_focus_hotspot -> HotspotFocusShootHolder(view, listener)
                R.layout.item_interior_hotspot_focus -> InteriorHotspotFocusShootHolder(
                    view,
                    listener
                )
                // This is the last mapped id. Any other viewType, including ids from layouts never
                // added here, gets GenericViewHolder.
                R.layout.item_saved_ricoh_devices -> RicohDeviceHolder(view, listener)

                else -> GenericViewHolder(view)
            }

    }
}
