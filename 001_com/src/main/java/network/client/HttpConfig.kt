/*
 * Holds one shared OkHttp builder whose interceptors are set in init, plus a Retrofit builder that
 * is created lazily and builds the client on first use. Each request gets a fixed User-Agent, then
 * passes through body-level logging routed to logConsumer and a Chuck interceptor with its
 * notification off.
 */
package network.client

import com.pelmevex.basewheel.BaseApplication
import com.readystatesoftware.chuck.ChuckInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 网络配置
 */
object HttpConfig {

    /**
     * 超时时间，默认 20s
     */
    var timeoutSeconds: Long = 20

    private val okHttpBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
    /**
     * lazy runs the factory once, so every caller gets the same mutable Retrofit.Builder. The
     * OkHttpClient is built at that point, after init has added its interceptors.
     */
    private val retrofitBuilder: Lazy<Retrofit.Builder> = lazy(RetrofitBuilderFactory.instance)

    /**
     * 日志输出方法，默认不做任何事
     */
    var logConsumer: ((String) -> Unit) = NoopLogConsumer

    private val httpLogger = object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            // logConsumer is read for every log line, so replacing it takes effect at any time,
            // even after the client exists.
            logConsumer.invoke(message)
        }
    }

    init {
        // Interceptors run in the order they are added, so logging and Chuck see the rewritten
        // User-Agent.
        okHttpBuilder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val original: Request = chain.request()
                val builder: Request.Builder = original.newBuilder()
                builder.removeHeader("User-Agent")
                builder.header(
                    "User-Agent",
                    "Mozilla/5.0 (Linux; Android 10; ONEPLUS A6000 Build/QKQ1.190716.003; wv) " +
                            "AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/84.0.4147.111 Mobile Safari/537.36"
                )
                val request: Request = builder.build()
                return chain.proceed(request)
            }
        })
        okHttpBuilder.addInterceptor(HttpLoggingInterceptor(httpLogger).apply { level = HttpLoggingInterceptor.Level.BODY })
        val chuckInterceptor = ChuckInterceptor(BaseApplication.getApplication())
        chuckInterceptor.showNotification(false)
        okHttpBuilder.addInterceptor(chuckInterceptor)
        // timeoutSeconds is read only here, during object initialization, so later assignments do
        // not change the connect timeout.
        okHttpBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
    }

    fun getRetrofitBuilder(): Retrofit.Builder {
        return retrofitBuilder.value
    }

    /**
     * 禁止进行日志输出
     */
    private object NoopLogConsumer : ((String) -> Unit) {
        override fun invoke(s: String) {
        }
    }

    /**
     * 构造 Retrofit 的方法
     */
    private object RetrofitBuilderFactory {
        val instance: (() -> Retrofit.Builder) = {
            Retrofit.Builder()
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
        }
    }

}
