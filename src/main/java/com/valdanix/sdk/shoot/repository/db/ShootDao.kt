/*
 * Room access to the shoot's reference data and to the sku and image rows a shoot changes. The
 * reference data covers the category, subcategories, interior, miscellaneous and tag lists,
 * overlays and backgrounds. Bulk inserts replace any row that clashes on its key, so saving a
 * response again overwrites the earlier rows. The default methods marked Transaction group several
 * queries so that they commit together or not at all: saving a subcategory response, giving a SKU
 * its server ids, and storing an image while counting it on its SKU.
 */
package com.valdanix.sdk.shoot.repository.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.valdanix.sdk.dashboard.response.NewSubCatResponse.Interior
import com.valdanix.sdk.dashboard.response.NewSubCatResponse.Miscellaneous
import com.valdanix.sdk.dashboard.response.NewSubCatResponse.Subcategory
import com.valdanix.sdk.dashboard.response.NewSubCatResponse.Tags.ExteriorTags
import com.valdanix.sdk.dashboard.response.NewSubCatResponse.Tags.FocusShoot
import com.valdanix.sdk.dashboard.response.NewSubCatResponse.Tags.InteriorTags
import com.valdanix.sdk.hotspots.data.OverlaysResponse.Overlays
import com.valdanix.sdk.sdk.model.Category
import com.valdanix.sdk.shoot.data.model.CarsBackgroundRes.Background
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku

@Dao
interface ShootDao {
    /**
     * Returns the rowid of the stored row. REPLACE drops a row with the same key before inserting
     * the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCategory(category: Category): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun subcategories(response: List<Subcategory>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInterior(response: List<Interior>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMisc(response: List<Miscellaneous>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertExteriorTags(response: List<ExteriorTags>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInteriorTags(response: List<InteriorTags>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFocusTags(response: List<FocusShoot>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOverlays(response: List<Overlays>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBackgrounds(response: List<Background>)

    /**
     * This insert has no conflict strategy, so an Image whose uuid already exists makes it throw.
     * Inside saveImage, that rolls back the whole transaction.
     */
    @Insert
    fun insertImage(image: Image): Long

    /**
     * Matches the row by the Sku's primary key and returns how many rows changed, which is 0 when
     * none matched.
     */
    @Update
    fun updateSku(sku: Sku): Int

    /**
     * Clears only the category table; subcategories, overlays and the tag lists stay.
     */
    @Transaction
    fun deleteCatData() {
        deleteCategoryData()
    }

    /**
     * The six inserts share one transaction, so a failure in any one of them leaves all six tables
     * as they were. An empty list inserts nothing.
     */
    @Transaction
    fun saveSubcategoriesData(
        subCategories: List<Subcategory>,
        interior: List<Interior>,
        misc: List<Miscellaneous>,
        exteriorTags: List<ExteriorTags>,
        interiorTags: List<InteriorTags>,
        focusTags: List<FocusShoot>
    ) {
        subcategories(subCategories)
        insertInterior(interior)
        insertMisc(misc)
        insertExteriorTags(exteriorTags)
        insertInteriorTags(interiorTags)
        insertFocusTags(focusTags)
    }

    /** Gives the local SKU (uuid oldSkuId) and its images the ids the server made. */
    @Transaction
    fun updateSkuAndImageIds(newProjectId: String, oldSkuId: String, newSkuId: String) {
        // Both updates find their rows by the local uuid: the sku row by uuid, and the images by
        // skuUuid. Neither depends on the other's result. The SKU is also marked as created.
        updateSKuServerId(oldSkuId, newSkuId, newProjectId, true)
        updateImageIds(oldSkuId, newSkuId, newProjectId)
    }

    @Transaction
    fun updateSubcategory(sku: Sku) {
        // Copies the SKU's subcategory and frame data onto its row. A null initialFrames is stored
        // as 0.
        updateVideoSkuLocally(
            sku.uuid, sku.subcategoryId, sku.subcategoryName,
            sku.initialFrames ?: 0, sku.imagePresent, sku.isCreated
        )
    }

    /** Stores the image and counts it on its SKU; the first image becomes the SKU's thumbnail. */
    @Transaction
    fun saveImage(image: Image) {
        // The insert runs first, so if it fails, no SKU count is raised.
        insertImage(image)
        // An image without a skuUuid is stored but counted on no SKU.
        val skuUuid = image.skuUuid ?: return
        // Sequence 1 raises imagesCount and sets the thumbnail in one statement. Any other
        // sequence, 0 included, only raises the count.
        if (image.sequence == 1) updateSkuThumbnail(skuUuid, image.path)
        else updateSkuImageCount(skuUuid)
    }

    @Transaction
    fun updateBackground(mapSubmitData: HashMap<String, Any>, mapSkuList: List<Sku>) {
        // Every SKU in the list gets the same bg_name and background_id from the map, plus its own
        // totalFrames, or 0 when that is null.
        mapSkuList.forEach {
            updateSkuBackground(
                it.uuid, mapSubmitData["bg_name"].toString(), mapSubmitData["background_id"].toString(),
                it.totalFrames ?: 0
            )
        }
    }

    @Query("DELETE FROM category")
    fun deleteCategoryData()

    /**
     * Matches the local uuid and returns the number of rows changed.
     */
    @Query("update sku set skuId = :skuId,projectId = :projectId, isCreated = :isCreated where uuid = :uuid")
    fun updateSKuServerId(uuid: String, skuId: String, projectId: String, isCreated: Boolean): Int

    /**
     * Every image of the SKU, found by the local uuid, takes the server's sku and project ids.
     */
    @Query("update image set skuId = :skuId, projectId = :projectId where skuUuid = :uuid")
    fun updateImageIds(uuid: String, skuId: String, projectId: String): Int

    @Query("UPDATE sku SET imagesCount = imagesCount + 1, thumbnail= :thumbnail WHERE uuid =:uuid ")
    fun updateSkuThumbnail(uuid: String, thumbnail: String): Int

    @Query("UPDATE sku SET imagesCount = imagesCount + 1 WHERE uuid =:uuid ")
    fun updateSkuImageCount(uuid: String): Int

    /**
     * Only sets the status to 'ongoing'; getSkuStatus reads it back.
     */
    @Query("UPDATE sku SET status = 'ongoing' WHERE uuid =:uuid ")
    fun updateSkuStatus(uuid: String): Int

    @Query("UPDATE sku SET backgroundName = :backgroundName, backgroundId= :backgroundId, totalFrames = :totalFrames  WHERE uuid =:uuid ")
    fun updateSkuBackground(uuid: String, backgroundName: String, backgroundId: String, totalFrames: Int): Int

    /**
     * This overload also sets marketplaceId and status, in the same statement as the background.
     */
    @Query("UPDATE sku SET backgroundName = :backgroundName, backgroundId= :backgroundId, marketplaceId = :marketplaceId, totalFrames = :totalFrames, status =:status  WHERE uuid =:uuid ")
    fun updateSkuBackground(uuid: String, backgroundName: String, backgroundId: String, marketplaceId: String, totalFrames: Int, status: String): Int

    @Query("UPDATE sku SET subcategoryId = :subCatId,subcategoryName = :catName,initialFrames = :initFrames, imagePresent = :imgPresent,isCreated = :isCreated WHERE uuid =:uuid ")
    fun updateVideoSkuLocally(uuid: String, subCatId: String?, catName: String?, initFrames: Int, imgPresent: Int, isCreated: Boolean): Int

    /**
     * Adds to the stored value instead of replacing it; for example, 24 stored plus 12 gives 36.
     */
    @Query("UPDATE sku SET totalFrames = totalFrames + :totalFrames  WHERE uuid =:uuid ")
    fun updateSkuTotalFrames(uuid: String, totalFrames: Int): Int

    /**
     * Overwrites both counts, unlike updateSkuTotalFrames, which adds.
     */
    @Query("UPDATE sku SET totalFrames = :frames, imagesCount = :imagesCount  WHERE uuid =:uuid ")
    fun updateUploadSkuTotalFrames(uuid: String, frames: Int, imagesCount: Int): Int

    /**
     * Null when no category has that id.
     */
    @Query("SELECT * FROM category where categoryId = :catId")
    suspend fun getCategory(catId: String): Category?

    @Query("SELECT * FROM subcategory")
    fun getSubcategories(): List<Subcategory>

    /**
     * Interior rows are filtered on prodCatId, while the miscellaneous query uses prod_cat_id.
     */
    @Query("SELECT * FROM interior where prodCatId = :catId")
    fun getInterior(catId: String): List<Interior>

    @Query("SELECT * FROM miscellaneous where prod_cat_id = :catId")
    fun getMisc(catId: String): List<Miscellaneous>

    /**
     * Both must match, so overlays saved for another fetchAngle are not returned.
     */
    @Query("SELECT * FROM overlays where prod_sub_cat_id = :subCatId and fetchAngle = :angle")
    fun getOverlays(subCatId: String, angle: Int): List<Overlays>

    /**
     * The subcategory id passed in is compared with the background's category column.
     */
    @Query("SELECT * FROM background where category = :subCatId")
    fun getBackgrounds(subCatId: String): List<Background>

    /**
     * Looks up the local uuid; getSkuFromSku below uses the server skuId.
     */
    @Query("select * from sku where uuid = :uuid")
    fun getSku(uuid: String): Sku?

    @Query("select * from sku where skuId = :skuId")
    fun getSkuFromSku(skuId: String): Sku?

    @Query("Select * from exteriortags")
    fun getExteriorTags(): List<ExteriorTags>

    @Query("Select * from interiortags")
    fun getInteriorTags(): List<InteriorTags>

    @Query("Select * from focusshoot")
    fun getFocusTags(): List<FocusShoot>

    /**
     * Exterior overlays match on id, while the interior and miscellaneous lookups below match on
     * overlayId.
     */
    @Query("select mandatory from overlays where id= :overlayId ")
    fun getExteriorOverlayMandatory(overlayId: Int): Boolean

    @Query("select mandatory from interior where overlayId= :overlayId ")
    fun getInteriorOverlayMandatory(overlayId: Int): Boolean

    /**
     * Null when no interior row has that overlayId.
     */
    @Query("select * from interior where overlayId= :overlayId ")
    fun getInteriorOverlay(overlayId: Int): Interior?

    @Query("select mandatory from miscellaneous where overlayId= :overlayId ")
    fun getMiscOverlayMandatory(overlayId: Int): Boolean

    /**
     * Null when no SKU has that uuid.
     */
    @Query("select status from sku WHERE uuid =:skuUuid")
    fun getSkuStatus(skuUuid: String): String?
}
