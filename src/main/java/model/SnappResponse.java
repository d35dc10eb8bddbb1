package model;

/** A parsed response: the API status and the model its body became. */
public class SnappResponse {
    private int tallanoApiStatus;
    private BaseRequest tallanoResponseModel;

    public int getTallanoApiStatus() {
        return tallanoApiStatus;
    }

    public void setTallanoApiStatus(int tallanoApiStatus) {
        this.tallanoApiStatus = tallanoApiStatus;
    }

    public BaseRequest getTallanoResponseModel() {
        return tallanoResponseModel;
    }

    public void setTallanoResponseModel(BaseRequest tallanoResponseModel) {
        this.tallanoResponseModel = tallanoResponseModel;
    }
}
