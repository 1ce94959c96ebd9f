/*
 * Builds the HTTP requests behind the spare-parts screens: the stock list, stock entry and exit
 * records, their cancel and approval steps, and the list of approval users. Each method builds one
 * RxHttp request, asks for the response parsed as a JSONObject (a JSONArray for the approval
 * users), hands it to the inherited execute and returns the LiveData that execute gives back.
 * Callers observe that LiveData for a Resource wrapping the result. Each method except
 * getAllSparepartsApprovalUser sends a form POST, and that one is a GET. The methods keep no state
 * here, so each call builds its own request.
 */
package com.belroren.wuwei.ui.work.stock;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.http.Resource;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;

public class StockModel extends BaseViewModel {
    public StockModel(Application application) {
        super(application);
    }

    /**
     * Records stock leaving for part sparePartsId, with the approving user given by both id and
     * name. approvalNum is the same field that InOutStockListAdapter later shows under its
     * quantity label.
     */
    public MutableLiveData<Resource<JSONObject>> addAppletExitWarehouse(String sparePartsId, String approvalNum, String approvalUserid, String approvalUsername) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/spareparts/addAppletExitWarehouse")
                        .add("sparePartsId", sparePartsId)
                        .add("approvalNum", approvalNum)
                        .add("approvalUserid", approvalUserid)
                        .add("approvalUsername", approvalUsername)
                        .asResponse(JSONObject.class)
        );
    }

    /**
     * Records stock coming in, with the part's id, name, model and quantity (sparePartsNum) plus
     * the approving user. Each value is sent as the string it is given.
     */
    public MutableLiveData<Resource<JSONObject>> addAppletWarehouse(String sparePartsId, String sparePartsName, String sparePartsModel, String sparePartsNum, String approvalUserid, String approvalUsername) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/spareparts/addAppletWarehouse")
                        .add("sparePartsId", sparePartsId)
                        .add("sparePartsName", sparePartsName)
                        .add("sparePartsModel", sparePartsModel)
                        .add("sparePartsNum", sparePartsNum)
                        .add("approvalUserid", approvalUserid)
                        .add("approvalUsername", approvalUsername)
                        .asResponse(JSONObject.class)
        );
    }

    /**
     * Asks for the given page, 999 parts per page.
     */
    public MutableLiveData<Resource<JSONObject>> getAppletSparePartsPage(String pageNumber) {
        // pageNumber is sent as a string and the page size as a fixed number. StockManageActivity
        // passes "1" for a refresh and the next page number for load-more.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/spareparts/getAppletSparePartsPage")
                        .add("pageNumber", pageNumber)
                        .add("pageSize", 999)
                        .asResponse(JSONObject.class)
        );
    }

    /**
     * Fetches one entry record by warehouseId. CancelWarehouse and the approval detail and
     * approval operation below take the same key.
     */
    public MutableLiveData<Resource<JSONObject>> appletWarehouseSubmitDetail(String warehouseId) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/spareparts/appletWarehouseSubmitDetail")
                .add("warehouseId", warehouseId)
                .asResponse(JSONObject.class)
        );
    }

    public MutableLiveData<Resource<JSONObject>> CancelWarehouse(String warehouseId) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/spareparts/CancelWarehouse")
                .add("warehouseId", warehouseId)
                .asResponse(JSONObject.class)
        );
    }

    public MutableLiveData<Resource<JSONObject>> appletWarehousApprovalDetail(String warehouseId) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/spareparts/appletWarehousApprovalDetail")
                .add("warehouseId", warehouseId)
                .asResponse(JSONObject.class)
        );
    }

    /**
     * Sends an approval decision for an entry record, with approvalState as an int form field. Its
     * values are chosen by the caller.
     */
    public MutableLiveData<Resource<JSONObject>> appletWarehouseApprovalOperation(String warehouseId, int approvalState) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/spareparts/appletWarehouseApprovalOperation")
                .add("warehouseId", warehouseId)
                .add("approvalState", approvalState)
                .asResponse(JSONObject.class)
        );
    }

    /**
     * Paged list of entry records, sent with a fixed pageSize of 20, unlike the stock list.
     */
    public MutableLiveData<Resource<JSONObject>> appletWarehouseSubmit(String pageNumber) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/spareparts/appletWarehouseSubmit")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .asResponse(JSONObject.class)
        );
    }

    /**
     * Paged list of entry records for the approval side, also 20 per page.
     */
    public MutableLiveData<Resource<JSONObject>> appletWarehouseApproval(String pageNumber) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/spareparts/appletWarehouseApproval")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .asResponse(JSONObject.class)
        );
    }

    /**
     * Exit-record counterparts of the entry calls above, each keyed by exitWarehouseId instead of
     * warehouseId.
     */
    public MutableLiveData<Resource<JSONObject>> appletExitWarehouseSubmitDetail(String exitWarehouseId) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/spareparts/appletExitWarehouseSubmitDetail")
                .add("exitWarehouseId", exitWarehouseId)
                .asResponse(JSONObject.class)
        );
    }

    public MutableLiveData<Resource<JSONObject>> CancelExitWarehouse(String exitWarehouseId) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/spareparts/CancelExitWarehouse")
                .add("exitWarehouseId", exitWarehouseId)
                .asResponse(JSONObject.class)
        );
    }

    /**
     * Approval decision for an exit record, with approvalState as an int field just as for
     * entries.
     */
    public MutableLiveData<Resource<JSONObject>> appletExitWarehouseApprovalOperation(String exitWarehouseId, int approvalState) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/spareparts/appletExitWarehouseApprovalOperation")
                .add("exitWarehouseId", exitWarehouseId)
                .add("approvalState", approvalState)
                .asResponse(JSONObject.class)
        );
    }

    public MutableLiveData<Resource<JSONObject>> appletExitWarehousApprovalDetail(String exitWarehouseId) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/spareparts/appletExitWarehousApprovalDetail")
                .add("exitWarehouseId", exitWarehouseId)
                .asResponse(JSONObject.class)
        );
    }

    /**
     * Paged exit records, 20 per page, matching appletWarehouseSubmit.
     */
    public MutableLiveData<Resource<JSONObject>> appletExitWarehouseSubmit(String pageNumber) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/spareparts/appletExitWarehouseSubmit")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .asResponse(JSONObject.class)
        );
    }

    public MutableLiveData<Resource<JSONObject>> appletExitWarehouseApproval(String pageNumber) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/spareparts/appletExitWarehouseApproval")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .asResponse(JSONObject.class)
        );
    }

    /**
     * The only GET here. Its result is a JSONArray rather than a JSONObject, so its observers get
     * Resource<JSONArray>.
     */
    public MutableLiveData<Resource<JSONArray>> getAllSparepartsApprovalUser() {
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/spareparts/getAllApprovalUser")
                .asResponse(JSONArray.class)
        );
    }

}
