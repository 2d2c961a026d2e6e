package com.norvinor.market.bt.entity

class VoucherParentListEntity : BaseEntity() {
    var General: List<VoucherEntity> = ArrayList()
    /**
     * Both lists start empty, so an unset field iterates as nothing.
     */
    var Data: List<VoucherListEntity> = ArrayList()
}
