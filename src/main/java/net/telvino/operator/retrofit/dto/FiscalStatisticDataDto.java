package net.telvino.operator.retrofit.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.telvino.operator.retrofit.FiscalStatisticData;

/**
 * One upload of stored games to the club server. The document number lets the server recognise
 * a repeated upload of the same list.
 */
public class FiscalStatisticDataDto {

    @Expose
    @SerializedName("doc_number")
    private String docNumber;

    @Expose
    @SerializedName("data")
    private List<FiscalStatisticData> data;

    /**
     * The list is stored as given, not copied.
     */
    public FiscalStatisticDataDto(String docNumber, List<FiscalStatisticData> data) {
        this.docNumber = docNumber;
        this.data = data;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public List<FiscalStatisticData> getData() {
        return data;
    }
}
