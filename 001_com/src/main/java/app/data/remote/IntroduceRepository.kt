package app.data.remote

import com.ml.custom.icon.db.IntroduceDataResult
import network.client.HttpConfig

object IntroduceRepository {
    suspend fun fetchIntroduce(): IntroduceDataResult {
        // A new Retrofit instance with this base URL is built on each call.
        // The system property remote.base.url, when set, names the server in place of the fixed one.
        return HttpConfig.getRetrofitBuilder().apply {
            baseUrl(System.getProperty("remote.base.url", "https://gitee.com/example/icon_pack/"))
        }.build().create(IntroduceApi::class.java).fetchIntroduce()

    }
}
