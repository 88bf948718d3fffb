package com.valdanix.sdk.base.network

import com.valdanix.sdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.sdk.shoot.repository.model.project.ProjectBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ProjectApi {

    /** Creates the project and its SKUs in one call. */
    @POST("api/nv1/app/create-project-and-sku")
    suspend fun createProject(@Body projectBody: ProjectBody): CreateProjectAndSkuRes
}
