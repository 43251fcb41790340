package ru.eltalin.obbevex.presentation.base.service

import g0.b_2

class MyFileProvider:b_2() {
}
