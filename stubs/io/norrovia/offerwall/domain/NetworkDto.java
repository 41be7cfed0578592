// Stand-in for the norroVia SDK's network DTO (not published).
package io.norrovia.offerwall.domain;

public class NetworkDto {
    public final String type;
    public final String operatorName;

    public NetworkDto(String type, String operatorName) {
        this.type = type;
        this.operatorName = operatorName;
    }
}
