package com.dorleno.android;

import android.text.InputType;
import android.widget.EditText;

import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.activity.OrderActivity;
import com.dorleno.android.view.main.RequestView;
import com.dorleno.android.view.request.detail.VoucherView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The points picked on the map with their details, the price of the chosen service, a refused and an applied voucher, the order created. */
public class RequestTest extends DorlenoTest {
    private RequestView request;

    /** Drags the map to the point, waits for its address, confirms the pin, then fills the point's contact. */
    private void point(double lat, double lng, String name, String phone) {
        Ui.until("pin step", 20000, () -> request.currentStep == RequestView.Step.PIN && request.pinState != null);
        MapsHost.moveTo(lat, lng);
        Ui.until("address", 20000, () -> Ui.text(request.pinState, "تهران") != null && Ui.text(request.pinState, "تایید").isClickable());
        Ui.tap(request.pinState, "تایید");
        Ui.until("detail step", 20000, () -> request.currentStep == RequestView.Step.DETAIL);
        Ui.type(request.detailState, "نام و نام خانوادگی", name);
        Ui.field(request.detailState, null, InputType.TYPE_CLASS_PHONE).setText(phone);
        Ui.tap(request.detailState, "تایید");
    }

    /** Opens the voucher field if closed, types the code and applies it; returns the field. */
    private EditText voucher(String code) {
        VoucherView voucher = Ui.first(request.paymentState, VoucherView.class);
        if (!voucher.isOpen()) Ui.tap(request.paymentState, "کد تخفیف");
        Ui.until("voucher open", 5000, voucher::isOpen);
        EditText field = Ui.first(voucher, EditText.class);
        field.setText(code);
        Ui.tap(voucher, "اعمال کد تخفیف");
        return field;
    }

    @Test
    public void orderWithoutDestinationIsRefused() throws Exception {
        MainActivity main = main("09121110062", "Dara");
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.baseUrl() + "dorleno/orders/create").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + main.auth.getAuthToken());
        c.getOutputStream().write("{\"data\":{\"orderDetails\":{\"deliveryCategory\":\"bike\"},\"pickUpDetails\":[{\"latitude\":35.7,\"longitude\":51.4}],\"dropOffDetails\":[]}}".getBytes("UTF-8"));
        assertEquals(400, c.getResponseCode());
        assertTrue(new String(c.getErrorStream().readAllBytes(), "UTF-8").contains("مقصد سفارش را انتخاب کنید"));
        // and the app offers the order only once a destination is set: with the origin alone there is no payment step
        request = Ui.first(Ui.root(main), RequestView.class);
        point(35.7000, 51.4000, "Dara", "09121110062");
        Ui.until("destination pin", 20000, () -> request.currentStep == RequestView.Step.PIN && request.currentPoint == 2);
        assertTrue(request.price == null);
    }

    @Test
    public void requestWithVoucher() {
        MainActivity main = main("09121110060", "Parisa");
        request = Ui.first(Ui.root(main), RequestView.class);
        point(35.7000, 51.4000, "Parisa", "09121110060");
        point(35.7500, 51.4200, "Babak", "09121110061");
        Ui.until("price", 20000, () -> request.currentStep == RequestView.Step.PAYMENT && request.price != null);
        long full = (long) request.price.getFinalCustomerFare();
        assertTrue(full > 0);
        EditText code = voucher("NOPE");
        Ui.until("voucher refused", 20000, () -> "کد تخفیف معتبر نیست".equals(String.valueOf(code.getError())));
        voucher("TAKHFIF10");
        Ui.until("discount", 20000, () -> request.price.getFinalCustomerFare() == full - 10_000);
        long fare = full - 10_000;
        Ui.tap(request.paymentState, "ثبت سفارش");
        OrderActivity order = Ui.awaitNext(main, 20000);
        Ui.until("order", 20000, () -> order.order != null);
        assertEquals("PENDING", order.order.getStatus());
        assertEquals(fare, (long) order.order.getCustomerDeliveryFare());
    }
}
