/*
 * Holds each UI string in an English and a Persian form, and toString picks one by app language,
 * so a constant can be used wherever text is expected.
 */
package com.dorleno.android.component;

public enum  Lang {

    DIALOG_DISCARD("Discard","بستن"),
    DIALOG_OK("OK","خُب"),
    DIALOG_SET("SET","تایید"),
    DIALOG_CONTINUE("CONTINUE","ادامه"),
    DIALOG_RETRY("RETRY","تلاش مجدد"),
    DIALOG_REMOVE("EXCLUDE","حذف"),
    PROMPT_CONNECTING("Connecting, please wait...","لطفا منتظر بمانید"),
    PROMPT_ERROR("Unfortunately some error occurred, please try again in a moment","اشکال در برقراری ارتباط، مجددا تلاش کنید."),
    PROMPT_INTERNET("Internet connection is missing","ارتباط شما برقرار نیست، پس از برقراری ارتباط مجددا تلاش کنید."),
    ;

    private String en,fa;
    Lang(String en,String fa){
        this.en=en;
        this.fa=fa;
    }
    @Override
    public String toString() {
        // Since getLanguage returns FA, this returns the fa text.
        return BaseApplication.getLanguage() == BaseApplication.Language.EN ? en : fa;
    }
}
