package com.valdanix.sdk.shoot.repository.model.project

/** The body of ProjectApi.createProject: one project and its SKUs. */
data class ProjectBody(
    val authKey: String? = null,
    val projectData: ProjectData,
    val skuData: ArrayList<SkuData>
) {
    data class ProjectData(
        val categoryId: String,
        val clientProjectName: String,
        val projectId: String?,
        val clientProjectId: String,
        val foreignSkuId: String?,
        val projectFlow: String,
        val subScriptionId: String?,
        val plateId: String?,
        val plateUrl: String?
    ) {
        var locationData: LocationData? = null
        /** The team the project is made for (Spyne.setTeamId); the user's own team when null. */
        var teamId: String? = null

        data class LocationData(val location: String)
    }

    data class SkuData(
        val skuId: String?,
        val categoryId: String,
        val subCategoryId: String,
        val skuType: String,
        val initialFrames: Int,
        val imagesPresent: Int,
        val clientSKUID: String,
        val projectFlow: String,
        val angleId: Int,
        val faceBlur: Boolean,
        val backgroundId: String?,
        val videoProject: Int,
        val plateId: String?,
        val plateUrl: String?
    ) {
        var skuMetaData: SkuMeta? = null

        /** The form the video hotspot shoot builds it in. */
        constructor(id: String?, categoryId: String, subcategoryId: String, localSkuId: String, name: String, type: String,
                    other: Int, angle: Int, numberPlateLogo: String?, numberPlateWaterMarks: String?, closeAngle: Int,
                    closeUp: Boolean, retake: Int) : this(id, categoryId, subcategoryId, name, angle, other, localSkuId,
            type, closeAngle, closeUp, null, retake, numberPlateLogo, numberPlateWaterMarks)

        /** The local SKU's id, which is what clientSKUID carries. */
        val localId: String get() = clientSKUID

        data class SkuMeta(val metaData: Any?)
    }
}
