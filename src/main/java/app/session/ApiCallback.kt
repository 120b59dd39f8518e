package app.session

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Retrofit callback of the Kakao user API calls: exactly one of result and error reaches
 * onComplete. A response outside 2xx arrives as an HttpException.
 */
abstract class ApiCallback<T> : Callback<T> {

    abstract fun onComplete(result: T?, error: Throwable?)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            onComplete(response.body(), null)
        } else {
            onComplete(null, HttpException(response))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onComplete(null, t)
    }
}
