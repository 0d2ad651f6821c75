package app.data.remote

import com.ml.custom.icon.db.IntroduceDataResult
import network.client.HttpConfig

object IntroduceRepository {
    suspend fun fetchIntroduce(): IntroduceDataResult {
        // A new Retrofit instance with this base URL is built on each call.
        return HttpConfig.getRetrofitBuilder().apply {
            baseUrl("https://gitee.com/example/icon_pack/")
        }.build().create(IntroduceApi::class.java).fetchIntroduce()

    }
}
