/*
 * Turns RxJava Observables into LiveData of Resource states: execute posts loading when the
 * subscription starts, then success with the value or error with the throwable. getAllApprovalUser
 * is one request built on execute.
 */
package com.belroren.wuwei.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.http.Resource;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONArray;

import rxhttp.RxHttp;

public class BaseViewModel extends AndroidViewModel{
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public <T> MutableLiveData<Resource<T>> execute(Observable<T> observable) {
        // Each call returns a new LiveData, so each request has its own observer stream.
        MutableLiveData<Resource<T>> liveData = new MutableLiveData<>();
        // postValue is used because doOnSubscribe runs on the subscribing thread, which need not
        // be the main thread.
        observable
                .doOnSubscribe(disposable -> liveData.postValue(Resource.loading()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T resultInfo) throws Exception {
                        liveData.postValue(Resource.success(resultInfo));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        liveData.postValue(Resource.error(e));
                    }
                });
        return liveData;
    }

    //审批用户
    public MutableLiveData<Resource<JSONArray>> getAllApprovalUser(String permission) {
        // Sends permission as a form field and parses the response body as a JSONArray.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/associate/getAllApprovalUser")
                .add("permission", permission)
                .asResponse(JSONArray.class));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing on clear ends any subscriptions held in compositeDisposable when the owning
        // fragment's scope ends.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
