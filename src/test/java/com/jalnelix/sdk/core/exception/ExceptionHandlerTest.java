/*
 * Checks how ExceptionHandler.handleException turns failures into a CustomerThrowable with a code
 * and message. The cases are an API answer that RxUtil.handlerNetResult turns into an error, and
 * an HTTP 400 whose JSON body carries code and msg. The last is an HTTP 404 with an empty body,
 * which keeps the status as its code and gets a fixed message.
 */
package com.jalnelix.sdk.core.exception;

import static org.junit.Assert.assertEquals;

import com.jalnelix.sdk.model2.DDHttpResponse;
import com.jalnelix.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ExceptionHandlerTest {

    /** A server answer with code 1019 (login expired) reaches onFailure as 1019 with the server's message. */
    @Test
    public void loginExpiredAnswerKeepsItsCode() {
        DDHttpResponse<String> answer = new DDHttpResponse<>();
        answer.code = 1019;
        answer.msg = "用户未登陆";
        // The answer goes through the same transformer that network results use, and the error it
        // emits becomes handleException's input.
        TestObserver<String> observer = Observable.just(answer).compose(RxUtil.<String>handlerNetResult()).test();

        // errors().get(0) throws if the transformer emitted no error, so an answer of 1019 passed
        // on as data fails the test here.
        CustomerThrowable error = ExceptionHandler.handleException(observer.errors().get(0));
        assertEquals(1019, error.getCode());
        assertEquals("用户未登陆", error.getMessage());
    }

    /** An HTTP 400 takes code and message from the error body; other statuses keep the status. */
    @Test
    public void httpErrorsMapByStatus() {
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"), "{\"code\":1019,\"msg\":\"relogin\"}");
        // For a 400 the code and message come from the body's JSON, 1019 and relogin here, not
        // from the status.
        CustomerThrowable badRequest = ExceptionHandler.handleException(new HttpException(Response.error(400, body)));
        assertEquals(1019, badRequest.getCode());
        assertEquals("relogin", badRequest.getMessage());

        CustomerThrowable notFound = ExceptionHandler.handleException(
                new HttpException(Response.error(404, ResponseBody.create(null, ""))));
        assertEquals(404, notFound.getCode());
        assertEquals("服务器地址未找到", notFound.getMessage());
    }
}
