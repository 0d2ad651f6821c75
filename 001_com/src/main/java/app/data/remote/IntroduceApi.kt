/*
 * Retrofit GET endpoint returning introduce.json parsed as IntroduceDataResult.
 */
package app.data.remote

import com.ml.custom.icon.db.IntroduceDataResult
import retrofit2.http.GET

interface IntroduceApi {
    @GET("raw/master/json/introduce.json")
    suspend fun fetchIntroduce():IntroduceDataResult
}
