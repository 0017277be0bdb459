package com.zalrimex.app.entity

//帮助中心
data class HelpServiceModel(
    val images: Images,
    val tabs: List<Tab>
)
